/*
 * Holds the non-final base address that each web view appends a page name to.
 */
package com.gallarel.Config;

public class MatrixApi {
       public static  String mApiUrl="https://panel.example/api/";
}
