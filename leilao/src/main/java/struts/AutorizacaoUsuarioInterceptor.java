/*
 * Lets an action run only when the session holds a usuario entry; without one it returns the
 * loginUsuario result.
 */
package struts;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.Interceptor;

public class AutorizacaoUsuarioInterceptor implements Interceptor {

	private static final long serialVersionUID = 1L;

	@Override
	public void destroy() {
	}

	@Override
	public void init() {
	}

	@Override
	public String intercept(ActionInvocation invocation) throws Exception {
		// The origem marker is written before the check, so it is stored even when the user is
		// sent to log in.
		invocation.getInvocationContext().getSession().put("origem", "usuario");
		Object usuario = invocation.getInvocationContext().getSession().get("usuario");
		if(usuario == null) {
			return "loginUsuario";
		}
		return invocation.invoke();
	}

}
