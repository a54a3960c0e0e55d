package com.obdenor.rensonlib;

/**
 * Immutable company record of name, VAT number, phone, email and an embedded Address. It does not
 * override equals, so two records with equal strings and equal Address values still compare
 * unequal unless they are the same instance. toString nests the Address form inside its own.
 */
public final class CompanyDetails {
    public CompanyDetails(String name, String vATnumber, String phoneNumber, String email, Address address) {
        this.mName = name;
        this.mVATnumber = vATnumber;
        this.mPhoneNumber = phoneNumber;
        this.mEmail = email;
        this.mAddress = address;
    }

    public String getName() { return this.mName; }
    public String getVATnumber() { return this.mVATnumber; }
    public String getPhoneNumber() { return this.mPhoneNumber; }
    public String getEmail() { return this.mEmail; }
    public Address getAddress() { return this.mAddress; }

    final String mName;
    final String mVATnumber;
    final String mPhoneNumber;
    final String mEmail;
    final Address mAddress;

    @Override
    public String toString() {
        return "CompanyDetails{" +
            "mName=" + this.mName +
            ",mVATnumber=" + this.mVATnumber +
            ",mPhoneNumber=" + this.mPhoneNumber +
            ",mEmail=" + this.mEmail +
            ",mAddress=" + this.mAddress +
        "}";
    }
}
