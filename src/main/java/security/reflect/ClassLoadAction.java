/*
 * A privileged action that loads and initialises a class by name with `Class.forName`.
 */
package security.reflect;

import java.security.PrivilegedAction;

final class ClassLoadAction
implements PrivilegedAction
{
  final String className;

  ClassLoadAction(String className)
  {
    this.className = className;
  }

  @Override
  public Object run()
  {
    try
    {
      // Any `Exception`, such as `ClassNotFoundException`, yields null, but `Error`s like
      // `LinkageError` still propagate.
      return Class.forName(this.className);
    }
    catch (Exception e)
    {
    }
    return null;
  }
}
