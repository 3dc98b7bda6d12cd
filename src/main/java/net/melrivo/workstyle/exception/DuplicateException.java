/*
 * Defines the error raised when an entity already exists, passing its label as the message
 * argument.
 */
package net.melrivo.workstyle.exception;

import net.melrivo.commons.struts.ActionException;

public class DuplicateException extends ActionException {
  public static final String KEYWORD = "errors.duplicate";

  public DuplicateException(String target) {
    super(KEYWORD, new Object[] { target });
  }
}
