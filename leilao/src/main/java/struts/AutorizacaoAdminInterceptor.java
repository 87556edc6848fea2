/*
 * Lets an action run only when the session holds a Usuario marked as administrador; in every other
 * case it returns the loginAdmin result.
 */
package struts;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.Interceptor;

import model.Usuario;

public class AutorizacaoAdminInterceptor implements Interceptor {

	private static final long serialVersionUID = 1L;

	@Override
	public void destroy() {
	}

	@Override
	public void init() {
	}

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		Usuario admin = (Usuario) invocation.getInvocationContext().getSession().get("usuario");
		// Both a missing user and a user who is not an administrator fall through to loginAdmin.
		if (admin != null && admin.getAdministrador()) {
			return invocation.invoke();
		}
		return "loginAdmin";
	}

}
