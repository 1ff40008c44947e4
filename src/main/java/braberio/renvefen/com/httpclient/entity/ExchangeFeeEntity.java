/*
 * Public-field holder: a nullable Integer type plus five Strings, all null until assigned.
 */
package braberio.renvefen.com.httpclient.entity;

public class ExchangeFeeEntity {
    public Integer type ;

    public String exchangePrice ;

    public String exchangeCode ;

    public String detailCode  ;

    public String newName  ;

    public String  exchangeDetailCode ;
}
