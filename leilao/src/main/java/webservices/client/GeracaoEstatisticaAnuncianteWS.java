/*
 * Declares the remote contract that a JAX-WS proxy implements when
 * GeracaoEstatisticaAnuncianteWSService.getGeracaoEstatisticaAnuncianteWSPort is called. Each of
 * the three operations sends one string, anuncianteCNPJ, inside a request wrapper and reads one
 * number back from a response wrapper: an int from getQuantidadeVisualizacoes and
 * getQuantidadeCliques, and a double from getCTR. The annotations fix the wrapper element names
 * and classes. Parameters and results use an empty namespace, so they go unqualified on the wire.
 */
package webservices.client;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and targetNamespace here must agree with the portType in the WSDL that the service
 * class loads; the same namespace appears in every wrapper annotation and in the service and port
 * QNames.
 */
@WebService(name = "GeracaoEstatisticaAnuncianteWS", targetNamespace = "http://server.webservices/")
@XmlSeeAlso({
    // Points JAXB to ObjectFactory, where the request and response wrappers of this package are
    // declared.
    ObjectFactory.class
})
public interface GeracaoEstatisticaAnuncianteWS {


    /**
     * 
     * @param anuncianteCNPJ
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getQuantidadeVisualizacoes", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeVisualizacoes")
    @ResponseWrapper(localName = "getQuantidadeVisualizacoesResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeVisualizacoesResponse")
    public int getQuantidadeVisualizacoes(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);

    /**
     * 
     * @param anuncianteCNPJ
     * @return
     *     returns double
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getCTR", targetNamespace = "http://server.webservices/", className = "webservices.client.GetCTR")
    @ResponseWrapper(localName = "getCTRResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetCTRResponse")
    public double getCTR(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);

    /**
     * 
     * @param anuncianteCNPJ
     * @return
     *     returns int
     */
    @WebMethod
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getQuantidadeCliques", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeCliques")
    @ResponseWrapper(localName = "getQuantidadeCliquesResponse", targetNamespace = "http://server.webservices/", className = "webservices.client.GetQuantidadeCliquesResponse")
    public int getQuantidadeCliques(
        @WebParam(name = "anuncianteCNPJ", targetNamespace = "")
        String anuncianteCNPJ);

}
