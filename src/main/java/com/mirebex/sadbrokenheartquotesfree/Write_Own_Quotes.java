package com.mirebex.sadbrokenheartquotesfree;

/**
 * The quote editor opened empty from the home screen.
 */
public class Write_Own_Quotes extends OwnQuotes {
}
