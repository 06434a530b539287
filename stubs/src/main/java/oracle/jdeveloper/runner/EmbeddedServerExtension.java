/* Stand-in for the IDE's API: a plain replacement that lets the add-in run outside the IDE. */
package oracle.jdeveloper.runner;

public interface EmbeddedServerExtension {
  EmbeddedServerCallback createEmbeddedServerCallback(EmbeddedServerAdmin admin);
}
