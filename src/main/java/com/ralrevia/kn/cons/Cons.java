package com.ralrevia.kn.cons;

public class Cons {
    public static final String HOST = "http://api.shop.example/";

    public static final String HOS = "http://backup.shop.example/";
}
