package webservices.client;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These element names must equal the localName values in the interface's RequestWrapper and
     * ResponseWrapper annotations. A mismatch means messages will not bind.
     */
    private final static QName _GetQuantidadeCliquesResponse_QNAME = new QName("http://server.webservices/", "getQuantidadeCliquesResponse");
    private final static QName _GetQuantidadeVisualizacoes_QNAME = new QName("http://server.webservices/", "getQuantidadeVisualizacoes");
    private final static QName _GetQuantidadeCliques_QNAME = new QName("http://server.webservices/", "getQuantidadeCliques");
    private final static QName _GetCTRResponse_QNAME = new QName("http://server.webservices/", "getCTRResponse");
    private final static QName _GetCTR_QNAME = new QName("http://server.webservices/", "getCTR");
    private final static QName _GetQuantidadeVisualizacoesResponse_QNAME = new QName("http://server.webservices/", "getQuantidadeVisualizacoesResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: webservices.client
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetCTR }
     * 
     */
    public GetCTR createGetCTR() {
        // The no-argument factories give JAXB a way to build each wrapper while reading a message.
        // The JAXBElement factories below pair a wrapper with its element name.
        return new GetCTR();
    }

    /**
     * Create an instance of {@link GetQuantidadeVisualizacoesResponse }
     * 
     */
    public GetQuantidadeVisualizacoesResponse createGetQuantidadeVisualizacoesResponse() {
        return new GetQuantidadeVisualizacoesResponse();
    }

    /**
     * Create an instance of {@link GetQuantidadeVisualizacoes }
     * 
     */
    public GetQuantidadeVisualizacoes createGetQuantidadeVisualizacoes() {
        return new GetQuantidadeVisualizacoes();
    }

    /**
     * Create an instance of {@link GetQuantidadeCliques }
     * 
     */
    public GetQuantidadeCliques createGetQuantidadeCliques() {
        return new GetQuantidadeCliques();
    }

    /**
     * Create an instance of {@link GetQuantidadeCliquesResponse }
     * 
     */
    public GetQuantidadeCliquesResponse createGetQuantidadeCliquesResponse() {
        return new GetQuantidadeCliquesResponse();
    }

    /**
     * Create an instance of {@link GetCTRResponse }
     * 
     */
    public GetCTRResponse createGetCTRResponse() {
        return new GetCTRResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetQuantidadeCliquesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeCliquesResponse")
    public JAXBElement<GetQuantidadeCliquesResponse> createGetQuantidadeCliquesResponse(GetQuantidadeCliquesResponse value) {
        // The null scope declares the element as global, not local to another type. The same holds
        // for every factory below.
        return new JAXBElement<GetQuantidadeCliquesResponse>(_GetQuantidadeCliquesResponse_QNAME, GetQuantidadeCliquesResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetQuantidadeVisualizacoes }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeVisualizacoes")
    public JAXBElement<GetQuantidadeVisualizacoes> createGetQuantidadeVisualizacoes(GetQuantidadeVisualizacoes value) {
        return new JAXBElement<GetQuantidadeVisualizacoes>(_GetQuantidadeVisualizacoes_QNAME, GetQuantidadeVisualizacoes.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetQuantidadeCliques }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeCliques")
    public JAXBElement<GetQuantidadeCliques> createGetQuantidadeCliques(GetQuantidadeCliques value) {
        return new JAXBElement<GetQuantidadeCliques>(_GetQuantidadeCliques_QNAME, GetQuantidadeCliques.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCTRResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getCTRResponse")
    public JAXBElement<GetCTRResponse> createGetCTRResponse(GetCTRResponse value) {
        return new JAXBElement<GetCTRResponse>(_GetCTRResponse_QNAME, GetCTRResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCTR }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getCTR")
    public JAXBElement<GetCTR> createGetCTR(GetCTR value) {
        return new JAXBElement<GetCTR>(_GetCTR_QNAME, GetCTR.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetQuantidadeVisualizacoesResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://server.webservices/", name = "getQuantidadeVisualizacoesResponse")
    public JAXBElement<GetQuantidadeVisualizacoesResponse> createGetQuantidadeVisualizacoesResponse(GetQuantidadeVisualizacoesResponse value) {
        return new JAXBElement<GetQuantidadeVisualizacoesResponse>(_GetQuantidadeVisualizacoesResponse_QNAME, GetQuantidadeVisualizacoesResponse.class, null, value);
    }

}
