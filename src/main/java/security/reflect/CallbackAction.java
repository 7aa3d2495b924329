/*
 * A privileged action that runs `SecurityHelper.execute` on its target and returns null.
 */
package security.reflect;

import java.security.PrivilegedAction;

class CallbackAction
implements PrivilegedAction
{
  final SecurityHelper target;

  CallbackAction(SecurityHelper target)
  {
    this.target = target;
  }

  @Override
  public Object run()
  {
    SecurityHelper.execute(this.target);
    return null;
  }
}
