/*
 * Holds ten text fields of a contact record, each with a getter and setter, plus a no-argument
 * constructor, so a record can be built empty and filled one field at a time.
 */
package com.quarobex.fp3.model;

/**
 * The customer's contact details as kept on the server for the bike's VIN.
 */
public class ContactInfo {

    private String name;
    private String addr1;
    private String addr2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String phone;
    private String email;
    private String contactPreference;

    /**
     * Every field starts null, and the setters store what they are given unchanged: nothing is
     * checked, trimmed or required, so readers must allow for null in any field, including
     * contactPreference, whose values are not limited here.
     */
    public ContactInfo() {}

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAddr1() { return addr1; }

    public void setAddr1(String addr1) { this.addr1 = addr1; }

    public String getAddr2() { return addr2; }

    public void setAddr2(String addr2) { this.addr2 = addr2; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getState() { return state; }

    public void setState(String state) { this.state = state; }

    public String getZip() { return zip; }

    public void setZip(String zip) { this.zip = zip; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getContactPreference() { return contactPreference; }

    public void setContactPreference(String contactPreference) { this.contactPreference = contactPreference; }
}
