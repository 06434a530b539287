/*
 * Checks EL completion for mobile pages. The provider answers only for JSF expressions and offers
 * properties beneath requestContext.agent and agent.capabilities. For any other path it returns an
 * empty set.
 */
package oracle.wireless.dt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;

import org.junit.Test;

public class MobileVariableProviderTest extends AddinFixture {
  /**
   * The add-in's provider is the first one registered.
   */
  private final VariableProvider provider = ELManager.getELManager().getVariableProviders().get(0);

  private Set complete(String... tokens) {
    // The tokens are the parts of the expression typed so far; the result is the set of names that
    // may follow them.
    return provider.getProperties(null, null, ELType.JSF, Arrays.asList(tokens));
  }

  @Test
  public void completesRequestContextAgentAndCapabilities() {
    assertTrue(provider.supportsContext(null, null, ELType.JSF));
    assertFalse(provider.supportsContext(null, null, ELType.JSP));
    assertEquals(Collections.singleton("agent"), complete("requestContext"));
    Set agent = complete("requestContext", "agent");
    // agent has 8 properties, one of which is capabilities.
    assertEquals(8, agent.size());
    assertTrue(agent.contains("capabilities"));
    Set capabilities = complete("requestContext", "agent", "capabilities");
    assertEquals(9, capabilities.size());
    assertTrue(capabilities.contains("narrowScreen"));
    // type is a leaf, and an empty path has no completions.
    assertTrue(complete("requestContext", "agent", "type").isEmpty());
    assertTrue(complete().isEmpty());
  }
}
