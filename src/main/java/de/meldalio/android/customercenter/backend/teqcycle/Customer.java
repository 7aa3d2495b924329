/*
 * Plain customer contact record whose public string fields all start as empty strings rather than
 * null.
 */
package de.meldalio.android.customercenter.backend.teqcycle;

public class Customer {
  public String title = "";
  public String firstname = "";
  public String lastname = "";
  public String street = "";
  public String streetnumber = "";
  public String zip = "";
  public String city = "";
  public String phonenumber = "";
  public String email = "";
}
