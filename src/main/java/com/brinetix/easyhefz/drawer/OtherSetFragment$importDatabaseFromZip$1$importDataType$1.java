/*
 * TypeToken for plain Object, so Gson yields generic maps, lists and primitives.
 */
package com.brinetix.easyhefz.drawer;

import com.google.gson.reflect.TypeToken;

public final class OtherSetFragment$importDatabaseFromZip$1$importDataType$1 extends TypeToken<Object> {
}
