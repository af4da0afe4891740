/*
 * Thin static wrappers over Commons Logging that look up the logger for the given class on every
 * call and forward a debug or error message, with or without a throwable. The overloads that take
 * only a throwable use its getMessage() as the message, so a null throwable there throws
 * NullPointerException.
 */
package com.raldavia.util;

import org.apache.commons.logging.LogFactory;

public class LogUtil
{
  public static void debug(@SuppressWarnings("rawtypes") Class clazz, String msg, Throwable exception)
  {
    LogFactory.getLog(clazz).debug(msg, exception);
  }

  public static void debug(@SuppressWarnings("rawtypes") Class clazz, Throwable exception)
  {
    LogFactory.getLog(clazz).debug(exception.getMessage(), exception);
  }

  public static void debug(@SuppressWarnings("rawtypes") Class clazz, String msg)
  {
    LogFactory.getLog(clazz).debug(msg);
  }

  public static void error(@SuppressWarnings("rawtypes") Class clazz, String msg, Throwable exception)
  {
    LogFactory.getLog(clazz).error(msg, exception);
  }

  public static void error(@SuppressWarnings("rawtypes") Class clazz, Throwable exception)
  {
    LogFactory.getLog(clazz).error(exception.getMessage(), exception);
  }

  public static void error(@SuppressWarnings("rawtypes") Class clazz, String msg)
  {
    LogFactory.getLog(clazz).error(msg);
  }

  /**
   * Lets callers skip building costly debug text when debug output for that class is off.
   */
  public static boolean isDebugEnabled(@SuppressWarnings("rawtypes") Class clazz) {
    return LogFactory.getLog(clazz).isDebugEnabled();
  }
}
