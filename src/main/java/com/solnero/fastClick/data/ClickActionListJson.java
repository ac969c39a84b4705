/*
 * Converts lists of ClickAction to and from JSON strings using one Moshi adapter that the
 * constructor builds and both directions reuse. Writing treats a null list as empty. Reading
 * returns an empty list for null or empty input and for any failure while parsing, so it never
 * throws.
 */
package com.solnero.fastClick.data;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.util.List;

import kotlin.collections.EmptyList;

import okio.Buffer;

public final class ClickActionListJson {
    public final JsonAdapter listAdapter;

    public ClickActionListJson() {
        // Register the extra adapter factory ahead of the built-in ones
        Moshi.Builder builder = new Moshi.Builder();
        KotlinJsonAdapterFactory factory = new KotlinJsonAdapterFactory();
        builder.add(factory);
        this.listAdapter = builder.build().adapter(Types.newParameterizedType(List.class, ClickAction.class));
    }

    /**
     * A null list is written as an empty JSON array, "[]".
     */
    public final String toJson(List list) {
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        JsonAdapter adapter = this.listAdapter;
        Buffer buffer = new Buffer();
        try {
            adapter.toJson(JsonWriter.of(buffer), list);
        } catch (IOException e) {
            // Output goes to an in-memory Okio buffer, so an IOException is not expected; if one
            // happens, it is rethrown unchecked as an AssertionError.
            throw new AssertionError(e);
        }
        return buffer.readUtf8();
    }

    public final List<ClickAction> fromJson(String json) {
        // Only null and "" return early here; input that is only whitespace still reaches the
        // parser and ends in the catch below.
        if (json == null || json.length() <= 0) {
            return EmptyList.INSTANCE;
        }
        try {
            JsonAdapter adapter = this.listAdapter;
            Buffer buffer = new Buffer();
            buffer.writeUtf8(json);
            JsonReader reader = JsonReader.of(buffer);
            Object fromJson = adapter.fromJson(reader);
            // Reject trailing content after the JSON document unless the adapter is lenient
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            List list = (List) fromJson;
            // The input "null" decodes to a null list, which is also mapped to an empty list.
            return list == null ? EmptyList.INSTANCE : list;
        } catch (Exception e) {
            return EmptyList.INSTANCE;
        }
    }
}
