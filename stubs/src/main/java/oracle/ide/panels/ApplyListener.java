/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.ide.panels;

public interface ApplyListener {
  void apply(ApplyEvent event);

  void cancel(ApplyEvent event);
}
