/*
 * Pairs a parameter id with an option id and gives the pair value equality, so instances can serve
 * as HashMap keys or HashSet entries.
 */
package com.obdenor.rensonlib;

public final class SelectedOption {
	final String mParameterId;
	final String mOptionId;

	public SelectedOption(String mParameterId, String mOptionId) {
		this.mParameterId = mParameterId;
		this.mOptionId = mOptionId;
	}

	public String getParameterId() {
		return mParameterId;
	}

	public String getOptionId() {
		return mOptionId;
	}

	@Override
	public boolean equals(Object _obj) {
		if( !(_obj instanceof SelectedOption)){
			return false;
		} else {
			SelectedOption castObj = (SelectedOption) _obj;
			// Both ids must be non-null: a null mParameterId or mOptionId in this object throws
			// NullPointerException here and in hashCode.
			return mParameterId.equals(castObj.mParameterId) && mOptionId.equals(castObj.mOptionId);
		}
	}

	@Override
	public int hashCode() {
		// For ids "a" (hash 97) and "b" (hash 98), the result is 31*17+97 = 624, then 31*624+98 =
		// 19442. Larger hashes wrap silently in int arithmetic.
		int result = 17;
		result = 31 * result + mParameterId.hashCode();
		result = 31 * result + mOptionId.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "SelectedOption{" +
				"mParameterId=" + mParameterId + "," +
				"mOptionId=" + mOptionId + "}";
	}
}
