/*
 * Reaches the hidden libcore.icu.ICU methods getScript and addLikelySubtags through reflection,
 * looking both up once in the static initializer. If the class or a method is missing, the
 * exception is logged as a warning and the remaining lookups are skipped, leaving null fields. The
 * wrappers then fall back: addLikelySubtags returns its input unchanged and getScript returns
 * null. They return the same values when the reflective call throws.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class IcuCompat
{
  private static Method addLikelySubtagsMethod;
  private static Method getScriptMethod;

  static
  {
    try
    {
      Class icuClass = Class.forName("libcore.icu.ICU");
      if (icuClass != null)
      {
        getScriptMethod = icuClass.getMethod("getScript", new Class[] { String.class });
        addLikelySubtagsMethod = icuClass.getMethod("addLikelySubtags", new Class[] { String.class });
      }
    }
    catch (Exception e)
    {
      Log.w("ICUCompatIcs", e);
    }
  }

  public static String addLikelySubtags(String locale)
  {
    try
    {
      if (addLikelySubtagsMethod != null)
      {
        return (String)addLikelySubtagsMethod.invoke(null, new Object[] { locale });
      }
    }
    catch (IllegalAccessException e)
    {
      Log.w("ICUCompatIcs", e);
    }
    catch (InvocationTargetException e)
    {
      Log.w("ICUCompatIcs", e);
    }
    return locale;
  }

  public static String getScript(String locale)
  {
    try
    {
      if (getScriptMethod != null)
      {
        return (String)getScriptMethod.invoke(null, new Object[] { locale });
      }
    }
    catch (IllegalAccessException e)
    {
      Log.w("ICUCompatIcs", e);
    }
    catch (InvocationTargetException e)
    {
      Log.w("ICUCompatIcs", e);
    }
    return null;
  }
}
