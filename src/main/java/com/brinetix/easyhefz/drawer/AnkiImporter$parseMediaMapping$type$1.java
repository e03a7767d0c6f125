/*
 * TypeToken subclass that keeps the Map of String to String type for Gson.
 */
package com.brinetix.easyhefz.drawer;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class AnkiImporter$parseMediaMapping$type$1 extends com.google.gson.reflect.TypeToken<Map<String, ? extends String>> {
}
