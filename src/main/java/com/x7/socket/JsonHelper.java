/*
 * Wraps one org.json object that holds a server answer: top-level output values, plus row arrays
 * under "@record_set", "@record_set_1", "@record_set_2" and so on. Each getter reads a top-level
 * value or a field of one row of "@record_set". Instead of throwing JSONException, it falls back
 * to 0, "" or an empty collection. getRecordset turns a row array into a list of string-valued
 * maps. getSerialObject packs the top-level values and the first row array into a SerialObject so
 * they can be serialized.
 */
package com.x7.socket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {

	JSONObject json;

	Object param;

	public JsonHelper(JSONObject json) {
		this.json = json;
	}

	public Object getParam() {
		return param;
	}

	public void setParam(Object param) {
		this.param = param;
	}

	public int getInt(String name) {
		try {
			// isNull is true for a missing key as well as for a JSON null, so either gives 0. A
			// present but non-numeric value throws JSONException, prints a trace and also gives 0.
			if (json.isNull(name))
				return 0;
			return json.getInt(name);
		} catch (JSONException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public String getString(String name) {
		try {
			// A missing key or a JSON null gives ""; any read failure prints a trace and gives ""
			// too.
			if (json.isNull(name))
				return "";
			return json.getString(name);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	public Object getArg(String name) {
		try {
			// A JSON null comes back as the library's null marker, not as a default; only a
			// missing key falls back to "".
			return json.get(name);
		} catch (JSONException e) {
			e.printStackTrace();
			return "";
		}
	}

	public String getStringFieldValue(String name) {
		try {
			// A missing array, an empty array and a missing field all end in the isNull branch or
			// the catch and give "". No trace is printed in these record getters.
			if (json.getJSONArray("@record_set").getJSONObject(0).isNull(name))
				return "";
			return json.getJSONArray("@record_set").getJSONObject(0).getString(name);
		} catch (JSONException e) {
			return "";
		}
	}

	public Object getFieldValue(String name) {
		try {
			return json.getJSONArray("@record_set").getJSONObject(0).get(name);
		} catch (JSONException e) {
			return "";
		}
	}

	public Integer getIntegerFieldValue(String name) {
		try {
			if (json.getJSONArray("@record_set").getJSONObject(0).isNull(name))
				return 0;
			return json.getJSONArray("@record_set").getJSONObject(0).getInt(name);
		} catch (JSONException e) {
			return 0;
		}
	}

	public String getStringFieldValue(int num, String name) {
		try {
			if (json.getJSONArray("@record_set").getJSONObject(num).isNull(name))
				return "";
			return json.getJSONArray("@record_set").getJSONObject(num).getString(name);
		} catch (JSONException e) {
			return "";
		}
	}

	public Object getFieldValue(int num, String name) {
		try {
			return json.getJSONArray("@record_set").getJSONObject(num).get(name);
		} catch (JSONException e) {
			return "";
		}
	}

	public Integer getIntegerFieldValue(int num, String name) {
		try {
			// This overload has no isNull check, but a JSON null makes getInt throw, so it still
			// ends as 0 through the catch.
			return json.getJSONArray("@record_set").getJSONObject(num).getInt(name);
		} catch (JSONException e) {
			return 0;
		}
	}

	public Integer getIntegerField(int num, String name) {
		try {
			return json.getJSONArray("@record_set").getJSONObject(num).getInt(name);
		} catch (JSONException e) {
			return 0;
		}
	}

	/** The answer as the socket chain carried it: output parameters as arguments, rows as "@result_set". */
	public SerialObject getSerialObject() {
		SerialObject so = new SerialObject("rs");
		// Every key that does not start with "@record_set" is copied as text through optString, so
		// a number arrives as its string form. All row arrays, "@record_set_1" and later included,
		// are skipped.
		Iterator<String> names = json.keys();
		while (names.hasNext()) {
			String name = names.next();
			if (!name.startsWith("@record_set"))
				so.addArg(name, json.optString(name));
		}
		// Only the first array is carried, under the key "@result_set" that SerialObject's row
		// getters read. An absent array gives an empty list.
		so.addArg("@result_set", getRecordset(0));
		return so;
	}

	public int getRecordCount() {
		try {
			return json.getJSONArray("@record_set").length();
		} catch (JSONException e) {
			return 0;
		}
	}

	public Map<String, Object> getRecord(Integer numRow) {

		Map<String, Object> row = new HashMap<String, Object>();

		JSONObject childJson = new JSONObject();

		try {
			// If the row cannot be read, the empty placeholder object stays, so the result is an
			// empty map. Each field is stored as a string, and a field that getString rejects is
			// left out.
			childJson = json.getJSONArray("@record_set").getJSONObject(numRow);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		Iterator<String> nameItr = childJson.keys();

		while (nameItr.hasNext()) {
			String name = nameItr.next();
			try {
				row.put(name, childJson.getString(name));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return row;

	}

	public List<Map<String, Object>> getRecord() {
		return getRecordset(0);
	}

	public List<Map<String, Object>> getRecordset(int num) {
		String resultSet = "@record_set";
		if (num > 0) {
			resultSet = resultSet + "_" + String.valueOf(num);
		}

		List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
		Map<String, Object> row = new HashMap<String, Object>();

		JSONObject childJson = new JSONObject();

		try {
			JSONArray arr = json.getJSONArray(resultSet);
			for (int i = 0; i < arr.length(); i++) {
				childJson = json.getJSONArray(resultSet).getJSONObject(i);
				// A fresh map per row is needed because result keeps references; reusing one map
				// would make every entry show the last row.
				row = new HashMap<String, Object>();
				Iterator<String> nameItr = childJson.keys();

				while (nameItr.hasNext()) {
					String name = nameItr.next();
					try {
						row.put(name, childJson.getString(name));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				result.add(row);

			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		return result;
	}

}
