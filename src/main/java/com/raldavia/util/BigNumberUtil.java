/*
 * Declares a public class in the util package with no members.
 */
package com.raldavia.util;

public class BigNumberUtil {}
