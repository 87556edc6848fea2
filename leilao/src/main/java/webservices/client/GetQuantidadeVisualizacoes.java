package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB request wrapper for getQuantidadeVisualizacoes, bound by field. The type name
 * getQuantidadeVisualizacoesClient differs from the element name in ObjectFactory.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getQuantidadeVisualizacoesClient", propOrder = {
    "anuncianteCNPJ"
})
public class GetQuantidadeVisualizacoes {

    // A null value is not written to the request.
    protected String anuncianteCNPJ;

    /**
     * Gets the value of the anuncianteCNPJ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnuncianteCNPJ() {
        return anuncianteCNPJ;
    }

    /**
     * Sets the value of the anuncianteCNPJ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnuncianteCNPJ(String value) {
        this.anuncianteCNPJ = value;
    }

}
