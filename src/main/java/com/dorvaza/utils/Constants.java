/*
 * Process-wide mutable state shared between screens: the API base URL, which tests point at a
 * local server, the search query, the list the details pager shows, and the wall-type switches.
 */
package com.dorvaza.utils;

import com.dorvaza.items.*;
import java.util.ArrayList;

public class Constants {

    public static String API_URL = "http://localhost:8080/";

    public static String searchQuery = "";
    public static ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    public static ArrayList<Tag> tags = new ArrayList<>();
    public static boolean reloadHome = false;

    public static boolean portraitEnabled = true;
    public static boolean landscapeEnabled = true;
    public static boolean squareEnabled = true;
}
