package dev.swift.fanciful.fanciful;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * An interface implemented by objects whose state may be represented using
 * JSON.
 * 
 * This interface is not part of the public API
 */
interface JsonRepresentedObject {

	/**
	 * Writes to the given {@link JsonWriter} JSON representing the object's
	 * internal state.
	 * 
	 * @param writer the writer used to write the JSON data
	 * @throws IOException if an error occurs while writing the data
	 */
	void writeJson(JsonWriter writer) throws IOException;
}
