package com.mirebex.sadbrokenheartquotesfree;

/**
 * The quote editor opened from the favourites or own-quotes lists with the quote in "quotes2".
 */
public class Own_Fav_list_Edit extends OwnQuotes {
}
