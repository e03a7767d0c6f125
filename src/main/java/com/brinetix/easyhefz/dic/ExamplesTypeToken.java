/*
 * Captures the generic type List<TextExampleDto> so Gson can deserialize a list of examples.
 */
package com.brinetix.easyhefz.dic;

import com.brinetix.easyhefz.api.models.TextExampleDto;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ExamplesTypeToken extends TypeToken<List<TextExampleDto>> {}
