/*
 * Holds a name string and a choiced flag. Both are set in the constructor and can be changed
 * afterwards through the setters, with no checks.
 */
package com.garterix.studentgroup.utilis.popup;

public class DropBean {
  public DropBean(String name, boolean choiced) {
    this.name = name;
    this.choiced = choiced;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setChoiced(boolean choiced) {
    this.choiced = choiced;
  }

  public String getName() {
    return name;
  }

  public boolean isChoiced() {
    return choiced;
  }

  private String name;
  private boolean choiced;

}
