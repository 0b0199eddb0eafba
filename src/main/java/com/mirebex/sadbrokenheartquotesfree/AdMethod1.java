package com.mirebex.sadbrokenheartquotesfree;

/**
 * The same banner as AdMethod, under the name that Choose_Bussiness_support and FavDisplay use.
 */
public class AdMethod1 extends AdMethod {
}
