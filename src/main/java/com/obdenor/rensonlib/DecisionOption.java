package com.obdenor.rensonlib;

/**
 * Option for the related parameter.
 */
public final class DecisionOption {
    /** Identifier of the option. */
    final String mId;

    /** Label of the option. */
    final String mLabel;

    /**
     * Id and label are stored as given. Neither is checked for null or uniqueness.
     */
    public DecisionOption(String id, String label) {
        this.mId = id;
        this.mLabel = label;
    }

    public String getId() {
        return this.mId;
    }

    public String getLabel() {
        return this.mLabel;
    }

    @Override
    public String toString() {
        return "DecisionOption{" +
                "mId=" + mId + "," +
                "mLabel=" + mLabel +
                "}";
    }
}
