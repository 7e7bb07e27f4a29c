/*
 * Authenticates a user against LDAP and then fetches that user's session data from a remote server
 * bean. checkLoginLdap opens a remote naming context with this object's own login and password. It
 * then binds to LDAP over one or more ldaps URLs with the user's credentials, and on success asks
 * the remote bean for the user, falling back to the observador account. All of this runs inside a
 * PCRBeanCliente executed under another context class loader, and results travel back through that
 * runnable's fields.
 */
package cl.cgs.rmes.loginSuite;

import cl.cgs.engine.exceptions.EngineComunicationException;
import cl.cgs.engine.interfaces.IFCClienteRemote;
import cl.cgs.engine.transportadores.ServerResponseObject;
import cl.cgs.engine.transportadores.UserRmes;
import cl.cgs.rmes.common.simocarf.manager.SimocaManagerNew;
import cl.cgs.rmes.plugins.PluginContextCLRunnable;
import cl.cgs.rmes.plugins.PluginContextCLRunner;
import cl.cgs.rmes.plugins.PluginException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.server.ConfigServer;
import cl.cgs.rmes.server.LdapServer;
import cl.cgs.rmes.server.URLSuite;

import com.sun.jndi.ldap.LdapCtxFactory;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import javax.naming.AuthenticationException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;

public class LdapLoginSuite {

	private static transient PluginLogger logger = PluginServices
			.getLogger(LdapLoginSuite.class.getName());

	 /**
	  * JNDI name under which initContext looks up the remote client bean.
	  */
	 public static final String lookupClienteRemote =
	 "ear-rmes-server-suite/ejb-rmes-server-engine/FCClienteBean!cl.cgs.engine.interfaces.IFCClienteRemote";

	/**
	 * Credentials for the remote naming context built in initContext, not the LDAP user's; the
	 * constructor overwrites both, and setLogin changes the login used by the next context.
	 */
	private String login = new String();
	private String password = new String();
	
	/**
	 * Set by initContext and used only after that call succeeds.
	 */
	IFCClienteRemote clienteRemote;
	private InitialContext jndiContext;

	private URLSuite url;

	public LdapLoginSuite() {
		
		login="user";
		password="CHANGE_ME";
		

		// Host, port and provider URL come from the server properties; only the provider URL is
		// read by the code here.
		url = new URLSuite();
		Properties prop = ConfigServer.getServerProperties();
		url.setHost(prop.getProperty("host"));
		url.setPort(prop.getProperty("port"));

		url.setProviderURL(prop.getProperty("providerURL"));
	}

	private void initContext() throws EngineComunicationException {

		// Replaces jndiContext and clienteRemote on every call; a naming failure surfaces as
		// EngineComunicationException.
		Properties prop = new Properties();
		try {

			// Establecer las properties para crear el contexto
			prop.put("java.naming.factory.initial",
					"org.jboss.naming.remote.client.InitialContextFactory");
			prop.put("java.naming.provider.url", url.getProviderURL());
			prop.put("java.naming.security.principal", login);
			prop.put("java.naming.security.credentials", password);
			prop.put("jboss.naming.client.ejb.context", true);

			// Crear el contexto
			jndiContext = new InitialContext(prop);

			clienteRemote = (IFCClienteRemote) jndiContext
					.lookup(LdapLoginSuite.lookupClienteRemote);

		} catch (NamingException e) {
			throw new EngineComunicationException(e);
		}
	}

	/**
	 * Chequeo de conexion Ldap.
	 * 
	 * @param username
	 *            El nombre de usuario (sin empresa).
	 * @param password
	 *            La contrasena de usuario.
	 * @throws Exception
	 *             si no se logra conectar con ninguna de las urls.
	 */
	private void loginLdap(final String username, final String password,
			final String ldapServerName, final String ldapDomainName,
			final String[] controllers) throws Exception {
		final String domain;
		if (Utilities.runningCandelaria()) {
			domain = ldapDomainName;
		} else {
			domain = ldapServerName + "." + ldapDomainName;
		}

		final Properties props = LdapServer.getServerProperties();

		final String principal = username + "@" + domain;

		// An empty password is rejected here, before any bind is attempted.
		if (password == null || password.length() == 0) {
			throw new AuthenticationException("RMES - Sin contrasena para '"
					+ principal + "'");
		}

		// The same env is reused for every URL; connectLdap only overwrites its provider URL.
		final Hashtable env = createEnv(principal, password);

		final List<String> urls = new ArrayList<String>();
		String ldapsUrl = props.getProperty("ldaps_url");
		urls.add(ldapsUrl);

		System.out
				.println("LdapLoginSuite, loginLdap: conectandose a la url: " + ldapsUrl);


		for (String controller : controllers) {
			urls.add("ldaps://" + controller);
		}
		boolean success = false;
		String successUrl = "";
		for (String url : urls) {
			if (connectLdap(url, env)) {
				success = true;
				successUrl = url;
				break;
			}
		}
		if (success) {
			logger.info("RMES - Conexion exitosa para '" + principal + "' at '"
					+ successUrl + "'");
		} else {
			// Lists every URL tried; for URLs a and b the message ends "'a' , 'b' ".
			String msg = "RMES - Sin conexion para '" + principal + "' en ";
			for (int i = 0; i < urls.size(); i++) {
				String url = urls.get(i);
				msg += "'" + url + "' ";
				if (i != urls.size() - 1) {
					msg += ", ";
				}
			}
			// checkLoginLdap catches this and turns it into an unauthorized response carrying this
			// message.
			throw new Exception(msg);
		}
	}

	private Hashtable createEnv(String principal, String pass) {
		final Hashtable env = new Hashtable();
		env.put("java.naming.factory.initial",
				"com.sun.jndi.ldap.LdapCtxFactory");
		env.put("java.naming.security.principal", principal);
		env.put("java.naming.security.credentials", pass);
		env.put("java.naming.referral", "follow");
		env.put("java.naming.security.authentication", "simple");
		return env;
	}

	/**
	 * Returns true only if a bind with env succeeds at url; the context is closed at once, so this
	 * just tests the credentials. Authentication and naming failures are logged and give false;
	 * other exceptions propagate.
	 */
	private boolean connectLdap(String url, Hashtable env) {
		// Mutates the caller's env, so the provider URL stays set to the last URL tried.
		env.put("java.naming.provider.url", url);
		DirContext context = null;
		String pr = (String) env.get("java.naming.security.principal");
		try {

			System.out.println("RMES - Iniciando conexion: " + pr + " url: "
					+ url);
			context = LdapCtxFactory.getLdapCtxInstance(url,
					env);
			return true;

		} catch (final AuthenticationException e) {
			logger.error("RMES - Error: AuthenticationException (Error de autentificacion): '"
					+ pr + "' at '" + url + "'");
			e.printStackTrace();
			return false;

		} catch (final NamingException e) {
			logger.error("RMES - Error: NamingException (Host no encontrado): '"
					+ pr + "' at '" + url + "'");
			e.printStackTrace();
			return false;

		} finally {
			if (context != null) {
				try {
					context.close();
				} catch (NamingException ex) {
					System.out.println("RMES - Error al cerrar el context!");
					ex.printStackTrace();
				}
			}
		}
	}
	
	

	/**
	 * Returns the remote login response, or one with authorize false and the failure message when
	 * the LDAP bind or the remote call fails. When the naming context cannot be opened, the error
	 * is stored for getErrorOnJoin and the returned field stays null.
	 */
	public ServerResponseObject checkLoginLdap(final String loginRmes,
			final String passwordRmes, final String ldapServerName,
			final String ldapDomainName, final String[] controllers)
			throws PluginException {
		try {
			// The runnable is executed through PluginContextCLRunner with the class loader that
			// loaded SimocaManagerNew as its context loader.
			final ClassLoader classLoader = SimocaManagerNew.class.getClassLoader();
			final PCRBeanCliente pcrBeanCliente = new PCRBeanCliente() {
				@Override
				public void run() {

					try {

						// If this fails, nothing below runs and serverResponseObject stays null.
						initContext();
						// Contexto iniciado

						serverResponseObject = new ServerResponseObject();

						try {

							// LDAP comes first: a user who fails the bind never reaches loginRmes,
							// and a bound user unknown to the remote side is logged in as
							// observador.
							System.out.println("LdapLoginSuite: loginLdap");

							// se connecta con el servidor por LDAP
							loginLdap(loginRmes, passwordRmes, ldapServerName,
									ldapDomainName, controllers);

							// se busca si el usuario tiene datos en rmes
							serverResponseObject = clienteRemote.loginRmes(
									loginRmes, null);

							// si el usuario no existe en rmes se ingresa con
							// "observador" como user
							if (serverResponseObject.getUser() == null) {
								// TODO: modificar el string "observador" para
								// que no se transforme en duro
								serverResponseObject = clienteRemote
										.loginRmes("observador", null);
							}

						} catch (final AuthenticationException a) {
							// Each failure becomes a fresh unauthorized response instead of
							// propagating, so callers see the message rather than an exception.
							a.printStackTrace();
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage(a.getMessage());
						} catch (final NamingException e) {

							e.printStackTrace();
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage(e.getMessage());

						} catch (final Exception ex) {

							ex.printStackTrace();
							serverResponseObject = new ServerResponseObject();
							serverResponseObject.setAuthorize(false);
							serverResponseObject.setMessage(ex.getMessage());
						}
					} catch (final EngineComunicationException ex) {
						// Exposed through the runnable's getErrorOnJoin.
						error = new PluginException(
								"No es posible loguearse en el sistema(No es posible inicializar contexto)",
								ex);
					} finally {
						// Closed only here: the remote bean is used up to this point.
						if (jndiContext != null) {
							try {
								jndiContext.close();
							} catch (NamingException ex) {
								ex.printStackTrace();
							}
						}
					}
				}
			};
			// ejecuta pcrBeanCliente con el classloader del proyecto
			PluginContextCLRunner.runWithContextCL(pcrBeanCliente, classLoader);
			// Read after the runner returns; it holds whatever the runnable last assigned.
			return pcrBeanCliente.serverResponseObject;
		} catch (final PluginException e) {
			throw e;
		}
	}

	public String getLogin() {
		return login;
	}

	public String getPassword() {
		return password;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	private static String toDC(String domainName) {
		StringBuilder buf = new StringBuilder();
		for (String token : domainName.split("\\.")) {
			if (token.length() == 0)
				continue; // defensive check
			if (buf.length() > 0)
				buf.append(",");
			buf.append("DC=").append(token);
		}
		return buf.toString();
	}

	/**
	 * Carries results out of the anonymous runnable in checkLoginLdap, which sets error and
	 * serverResponseObject; its own run does nothing and is overridden there.
	 */
	private class PCRBeanCliente implements PluginContextCLRunnable {
		PluginException error;
		boolean loginIsValid = false;
		boolean uploadIsValid = false;
		boolean isAvailable = false;
		boolean changePassword = false;
		ServerResponseObject serverResponseObject;
		UserRmes user;

		@Override
		public void run() {
			// do nothing
		}

		@Override
		public PluginException getErrorOnJoin() {
			return error;
		}
	}

}
