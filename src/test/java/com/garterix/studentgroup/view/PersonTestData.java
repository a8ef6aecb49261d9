package com.garterix.studentgroup.view;

import com.garterix.studentgroup.StandIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Records of other areas (users, topics, tasks) that the person-centre tests put into the stand-in
 * beside its seed.
 */
final class PersonTestData {

    private PersonTestData() {
    }

    /** Adds the users (a JSON array) to the stand-in's users. */
    static void addUsers(String usersJson) {
        JsonArray users = StandIn.collection("users");
        users.addAll(JsonParser.parseString(usersJson).getAsJsonArray());
        StandIn.replace("users", users.toString());
    }

    static JsonObject find(String collection, String field, Object value) {
        for (JsonElement record : StandIn.collection(collection)) {
            if (record.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                return record.getAsJsonObject();
            }
        }
        return null;
    }
}
