/*
 * Holds three fixed base address constants; the class is package-private, so only same-package
 * code can read them.
 */
package com.rallezo.com.Helper;

class Urls {
    public static final String ROOT_URL ="https://apiuser.eduportal.example/API/";
    public static final String ROOT_URL1 ="https://institute.eduportal.example/API/";
    public static final String ROOT_URL2 ="https://eduportal.example/payment/";
}
