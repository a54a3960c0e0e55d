/*
 * Holds six UnitWithValue settings for one room, set once through the constructor and read back
 * through plain getters, while toString lists all six for logging. Nothing validates the
 * arguments, so any field can be null, and toString then prints "null" for it.
 */
package com.obdenor.rensonlib;

/**
 * The class is final, so it cannot be subclassed. The fields are package-private, so code in
 * com.obdenor.rensonlib can read them directly without going through the getters.
 */
public final class RoomParameters {
	final UnitWithValue mValve;
	final UnitWithValue mValveWarranty;
	final UnitWithValue mIcon;
	final UnitWithValue mWarrantyNumber;
	final UnitWithValue mSubzone;
	final UnitWithValue mRoomOrderIndex;

	public RoomParameters(UnitWithValue mValve, UnitWithValue mValveWarranty, UnitWithValue mIcon, UnitWithValue mWarrantyNumber, UnitWithValue mSubzone, UnitWithValue mRoomOrderIndex) {
		this.mValve = mValve;
		this.mValveWarranty = mValveWarranty;
		this.mIcon = mIcon;
		this.mWarrantyNumber = mWarrantyNumber;
		this.mSubzone = mSubzone;
		this.mRoomOrderIndex = mRoomOrderIndex;
	}

	public UnitWithValue getValve() {
		return mValve;
	}

	public UnitWithValue getValveWarranty() {
		return mValveWarranty;
	}

	public UnitWithValue getIcon() {
		return mIcon;
	}

	public UnitWithValue getWarrantyNumber() {
		return mWarrantyNumber;
	}

	public UnitWithValue getSubzone() {
		return mSubzone;
	}

	public UnitWithValue getRoomOrderIndex() {
		return mRoomOrderIndex;
	}

	@Override
	public String toString() {
		return "RoomParameters{" +
				"mValve=" + mValve + "," +
				"mValveWarranty=" + mValveWarranty + "," +
				"mIcon=" + mIcon + "," +
				"mWarrantyNumber=" + mWarrantyNumber + "," +
				"mSubzone=" + mSubzone + "," +
				"mRoomOrderIndex=" + mRoomOrderIndex + "}";
	}
}
