/*
 * A mutable holder for a payment response: code, environment, merchant, product and total amount
 * as text, plus a nested message and nested transaction details. Every field starts null and is
 * only set through its setter, with no checks or conversion, so readers must handle missing
 * values.
 */
package dynamic.school.student.mvvm.model.feeDetails;

/**
 * Plain getters and setters only; nothing here validates that fields agree with each other, for
 * example that the transaction details belong to this product.
 */
public class EsewaReponse
{

    private String code;
    private String environment;
    private String merchantName;
    private MessageBean message;
    private String productId;
    private String productName;
    /**
     * Kept as a String, not a number, so any arithmetic or comparison needs the caller to parse it
     * first and handle text that does not parse.
     */
    private String totalAmount;
    /**
     * Null until setTransactionDetails is called, so chained reads such as
     * getTransactionDetails().getStatus() need a null check.
     */
    private TransactionDetailsBean transactionDetails;

    public String getCode()
    {
        return code;
    }

    public String getEnvironment()
    {
        return environment;
    }

    public String getMerchantName()
    {
        return merchantName;
    }

    public MessageBean getMessage()
    {
        return message;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getProductName()
    {
        return productName;
    }

    public String getTotalAmount()
    {
        return totalAmount;
    }

    public TransactionDetailsBean getTransactionDetails()
    {
        return transactionDetails;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setEnvironment(String environment)
    {
        this.environment = environment;
    }

    public void setMerchantName(String merchantName)
    {
        this.merchantName = merchantName;
    }

    public void setMessage(MessageBean message)
    {
        this.message = message;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public void setTotalAmount(String totalAmount)
    {
        this.totalAmount = totalAmount;
    }

    public void setTransactionDetails(TransactionDetailsBean transactionDetails)
    {
        this.transactionDetails = transactionDetails;
    }

    /**
     * Groups the two success texts; either may be null independently of the other.
     */
    public static class MessageBean
    {

        private String successMessage;
        private String technicalSuccessMessage;

        public String getSuccessMessage()
        {
            return successMessage;
        }

        public String getTechnicalSuccessMessage()
        {
            return technicalSuccessMessage;
        }

        public void setSuccessMessage(String successMessage)
        {
            this.successMessage = successMessage;
        }

        public void setTechnicalSuccessMessage(String technicalSuccessMessage)
        {
            this.technicalSuccessMessage = technicalSuccessMessage;
        }
    }

    /**
     * Holds date, reference and status as raw strings; no date format or status value set is
     * enforced here.
     */
    public static class TransactionDetailsBean
    {

        private String date;
        private String referenceId;
        private String status;

        public String getDate()
        {
            return date;
        }

        public String getReferenceId()
        {
            return referenceId;
        }

        public String getStatus()
        {
            return status;
        }

        public void setDate(String date)
        {
            this.date = date;
        }

        public void setReferenceId(String referenceId)
        {
            this.referenceId = referenceId;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }
    }
}
