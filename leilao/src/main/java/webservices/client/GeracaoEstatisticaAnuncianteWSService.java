/*
 * JAX-WS client for the advertiser statistics service. A static initializer builds the WSDL URL
 * once at class load from WebService.properties, falling back to defaults for host, port and
 * context, and the no-argument constructor binds that URL to the fixed service QName. The
 * getGeracaoEstatisticaAnuncianteWSPort methods then return a proxy for the port, the second
 * passing WebServiceFeature settings through.
 */
package webservices.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeracaoEstatisticaAnuncianteWSService", targetNamespace = "http://server.webservices/", wsdlLocation = "http://localhost:8080/leilao/EstatisticaAnuncianteWS?wsdl")
public class GeracaoEstatisticaAnuncianteWSService
    extends Service
{

    /**
     * Holds null when the URL cannot be built, because the catch below leaves url unset.
     */
    private final static URL GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION;
    
    static {
    	URL url = null; 
    	try {
    	    final Properties properties 	= carregarProperties();
    	    final String host 				= lerHost(properties);
    	    final int port 					= lerPort(properties);
    	    final String context 			= lerContext(properties);
    	    // The context is prepended as it stands, so it needs its leading slash: context
    	    // "/leilao" gives the path "/leilao/EstatisticaAnuncianteWS?wsdl".
    	    url = new URL("http", host, port, context + "/EstatisticaAnuncianteWS?wsdl");
    	} catch (MalformedURLException e) {
    	    e.printStackTrace();
    	}

    	GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION = url;
    }
    
    public GeracaoEstatisticaAnuncianteWSService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    private static int lerPort(final Properties properties) {
    	// A non-numeric webservice.port throws NumberFormatException, which the catch in the
    	// static block does not handle, so class loading fails.
    	return Integer.parseInt(properties.getProperty("webservice.port", "8080"));
    }    

    private static String lerHost(final Properties properties) {
    	return properties.getProperty("webservice.host", "localhost");
    }

    private static String lerContext(final Properties properties) {
    	return properties.getProperty("webservice.context", "/leilao");
    }
    
    /**
     * A missing file or a read error only prints a message and yields an empty Properties, so the
     * three readers fall back to their defaults; errors on close are ignored.
     */
    private static Properties carregarProperties() {
		final InputStream is = GeracaoEstatisticaAnuncianteWSService.class.getResourceAsStream("/WebService.properties");
		Properties properties = new Properties();
		if (is != null) {
			try {
				properties.load(is);
			} catch (IOException e) {
				System.out.println("Nao foi possivel ler o arquivo WebService.properties. [" + e.getMessage() + "]");
			} finally {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		} else {
			System.out.println("Nao encontrado arquivo WebService.properties.");
		}
    	
    	return properties;
    }
    
    /**
     * Uses the URL computed at class load, not the address in the annotation.
     */
    public GeracaoEstatisticaAnuncianteWSService() {
        super(GERACAOESTATISTICAANUNCIANTEWSSERVICE_WSDL_LOCATION, new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSService"));
    }

    /**
     * 
     * @return
     *     returns GeracaoEstatisticaAnuncianteWS
     */
    @WebEndpoint(name = "GeracaoEstatisticaAnuncianteWSPort")
    public GeracaoEstatisticaAnuncianteWS getGeracaoEstatisticaAnuncianteWSPort() {
        return super.getPort(new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSPort"), GeracaoEstatisticaAnuncianteWS.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GeracaoEstatisticaAnuncianteWS
     */
    @WebEndpoint(name = "GeracaoEstatisticaAnuncianteWSPort")
    public GeracaoEstatisticaAnuncianteWS getGeracaoEstatisticaAnuncianteWSPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://server.webservices/", "GeracaoEstatisticaAnuncianteWSPort"), GeracaoEstatisticaAnuncianteWS.class, features);
    }

}
