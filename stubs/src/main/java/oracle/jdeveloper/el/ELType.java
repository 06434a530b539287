/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.el;

public enum ELType {
  JSP, JSF
}
