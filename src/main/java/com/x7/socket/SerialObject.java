/*
 * Holds a head string and an insertion-ordered map of named values, and serializes itself with
 * Java object serialization into a byte array. Rows, when present, are a list of string maps under
 * "@result_set", as JsonHelper.getSerialObject builds them, and the field getters index into that
 * list.
 */
package com.x7.socket;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SerialObject implements Serializable {

	/**
	 * Fixed stream version id; if it changes, bytes written with the old id fail to deserialize.
	 */
	private static final long serialVersionUID = -9152218794947917198L;

	String head;
	Map<String, Object> args;

	public SerialObject(String head) {
		this.head = head;
		// LinkedHashMap keeps arguments in the order of addArg calls, both when iterated and when
		// serialized.
		args = new LinkedHashMap<String, Object>();
	}

	public String getHead() {
		return head;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public Map<String, Object> getArgs() {
		return args;
	}

	public void setArgs(Map<String, Object> args) {
		this.args = args;
	}

	public void addArg(String name, Object arg) {
		args.put(name, arg);
	}

	public Object getArg(String name) {
		return args.get(name);
	}

	/**
	 * Parses the value's text, so a stored "12" and a stored 12 both give 12. Non-numeric text
	 * throws NumberFormatException.
	 */
	public int getInt(String name) {
		if (args.get(name) == null)
			return 0;
		else
			return Integer.valueOf(args.get(name).toString());
	}

	public String getString(String name) {
		if (args.get(name) == null)
			return "";
		else
			return args.get(name).toString();
	}

	public Object getFieldValue(String name) {
		// Unchecked cast. With no "@result_set" this throws NullPointerException, and with an
		// empty list it throws IndexOutOfBoundsException, rather than returning defaults as
		// JsonHelper does.
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");
		return list.get(0).get(name);
	}

	public Object getFieldValue(int num, String name) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");
		return list.get(num).get(name);
	}

	public String getStringFieldValue(int num, String name) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");

		if (list.get(num).get(name) == null)
			return "";
		else
			return list.get(num).get(name).toString();
	}

	public Integer getIntegerField(int num, String name) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");

		if (list.get(num).get(name) == null)
			return 0;
		else
			return Integer.valueOf(list.get(num).get(name).toString());
	}

	public int getRecordCount() {
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");
		return list.size();
	}

	public List<Map<String, Object>> getRecordSet() {
		List<Map<String, Object>> list = (List<Map<String, Object>>) getArg("@result_set");
		return list;
	}

	public byte[] getBytes() {

		byte header[] = null;
		final ByteArrayOutputStream bos;
		final ObjectOutputStream oos;
		try {
			bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			// Writes the whole object, args included, so every stored value must itself be
			// serializable. On failure the trace is printed and null is returned.
			oos.writeObject(this);
			header = bos.toByteArray();
			bos.close();
			oos.close();
		} catch (final Exception ex) {
			ex.printStackTrace();
		}

		return header;
	}

}
