/*
 * getJson reads the asset file into one string, and getLocation turns that string into the map the
 * pickers use. Both catch their own exceptions, so callers always get a value: a failed read
 * becomes "[]", which getLocation turns into three empty lists.
 */
package cn.fenbevel.qufalv.util;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Province/city/area data for the three-level pickers, read from assets/province.json:
 * [{"name": province, "city": [{"name": city, "area": [area, ...]}, ...]}, ...].
 */
public class LocationUtil {

    /**
     * 读取 assets 中的省市区 JSON。A read failure gives "[]".
     */
    public static String getJson(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        // try-with-resources closes the reader and asset stream on both success and failure; the
        // file is decoded as UTF-8.
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open("province.json"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line breaks, so the lines are joined with nothing between them;
                // the JSON still parses as long as no string value spans lines.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // "[]" parses as an empty array, so getLocation on this result returns three empty
            // lists rather than failing.
            return "[]";
        }
        return stringBuilder.toString();
    }

    /**
     * Three parallel lists for the picker: "province" ArrayList<String>, "city"
     * ArrayList<ArrayList<String>> (cities of province p at index p) and "area"
     * ArrayList<ArrayList<ArrayList<String>>> (areas of city c of province p at [p][c]).
     */
    public static HashMap<String, Object> getLocation(String json) {
        ArrayList<String> provinceList = new ArrayList<>();
        ArrayList<ArrayList<String>> cityList = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> areaList = new ArrayList<>();
        // A missing key or wrong type throws JSONException, which ends all three loops; lists
        // built so far are still returned in the map.
        try {
            JSONArray provinceArray = new JSONArray(json);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject provinceObject = provinceArray.getJSONObject(i);
                provinceList.add(provinceObject.getString("name"));

                ArrayList<String> cities = new ArrayList<>();
                ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
                JSONArray cityArray = provinceObject.getJSONArray("city");
                for (int j = 0; j < cityArray.length(); j++) {
                    JSONObject cityObject = cityArray.getJSONObject(j);
                    cities.add(cityObject.getString("name"));

                    ArrayList<String> areas = new ArrayList<>();
                    JSONArray areaArray = cityObject.getJSONArray("area");
                    for (int k = 0; k < areaArray.length(); k++) {
                        // Each area is a plain string in the array, not an object with a name.
                        areas.add(areaArray.getString(k));
                    }
                    cityAreas.add(areas);
                }
                // Added in the same iteration as the province name, so index p in all three lists
                // refers to one province; e.g. a province at index 0 with two cities has
                // areaList.get(0).get(1) as its second city's areas.
                cityList.add(cities);
                areaList.add(cityAreas);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("province", provinceList);
        map.put("city", cityList);
        map.put("area", areaList);
        return map;
    }
}
