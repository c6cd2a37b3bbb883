// Stand-in for the server's net.minecraft.server.v1_8_R3.IChatBaseComponent: a component's own text.
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonParser;

public interface IChatBaseComponent {

    String getText();

    class ChatSerializer {

        /**
         * Reads a component from its JSON, such as {"text": "..."}.
         */
        public static IChatBaseComponent a(String json) {
            // Only "text" is read here: other keys are dropped, and JSON without "text" throws,
            // unlike the server's serializer.
            String text = new JsonParser().parse(json).getAsJsonObject().get("text").getAsString();
            return () -> text;
        }
    }
}
