package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for getQuantidadeCliques, bound by field; the value travels in the element return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getQuantidadeCliquesResponseClient", propOrder = {
    "_return"
})
public class GetQuantidadeCliquesResponse {

    @XmlElement(name = "return")
    protected int _return;

    public int getReturn() {
        return _return;
    }

    public void setReturn(int value) {
        this._return = value;
    }

}
