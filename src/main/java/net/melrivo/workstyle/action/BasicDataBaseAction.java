/*
 * Runs each subclass action inside one transaction on the workstyle database. execute begins the
 * transaction and calls the Session overload, which by default falls through to the overload
 * without Session, so a subclass overrides one of them. A normal return commits. An
 * ActionException rolls back and forwards to failure with its messages, and any other exception
 * rolls back and is rethrown.
 */
package net.melrivo.workstyle.action;

import java.sql.Connection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.melrivo.commons.struts.ActionException;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.torque.util.Transaction;

/**
 * データベース workstyle のトランザクション内で処理を行うアクションの基底クラス。
 * 各アクションはどちらかの execute(Connection, ...) をオーバーライドする。
 */
public abstract class BasicDataBaseAction extends Action {

	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		Connection con = Transaction.begin("workstyle");
		try {
			ActionForward forward = execute(con, new Session(request.getSession()), mapping,
					form, request, response);
			Transaction.commit(con);
			return forward;
		} catch (ActionException e) {
			// Nothing is changed; the message is shown by the failure view.
			Transaction.safeRollback(con);
			saveErrors(request, e.getActionMessages());
			return mapping.findForward("failure");
		} catch (Exception e) {
			Transaction.safeRollback(con);
			throw e;
		}
	}

	public ActionForward execute(Connection con, Session session, ActionMapping mapping,
			ActionForm form, HttpServletRequest request, HttpServletResponse response)
			throws Exception {
		return execute(con, mapping, form, request, response);
	}

	public ActionForward execute(Connection con, ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) throws Exception {
		// This is the default when a subclass overrides neither overload: the transaction still
		// commits and null is returned as the forward.
		return null;
	}
}
