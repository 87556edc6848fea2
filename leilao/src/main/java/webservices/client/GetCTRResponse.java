package webservices.client;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB response wrapper for getCTR, bound by field; the value travels in the element return.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCTRResponseClient", propOrder = {
    "_return"
})
public class GetCTRResponse {

    @XmlElement(name = "return")
    protected double _return;

    public double getReturn() {
        return _return;
    }

    public void setReturn(double value) {
        this._return = value;
    }

}
