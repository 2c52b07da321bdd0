/*
 * Base URLs; each ends with a slash, so request paths start without one.
 */
package com.ralrevia.kn.cons;

public class Cons {
    public static final String HOST = "https://api.shop.example/";

    public static final String HOS = "https://backup.shop.example/";
}
