/*
 * Defines the error raised when a requested entity is absent, passing its label as the message
 * argument.
 */
package net.melrivo.workstyle.exception;

import net.melrivo.commons.struts.ActionException;

public class NotFoundException extends ActionException {
  public static final String KEYWORD = "errors.notFound";
  public NotFoundException(String target) {
    super(KEYWORD, new Object[] { target });
  }
}
