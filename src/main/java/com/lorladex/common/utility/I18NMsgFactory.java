package com.lorladex.common.utility;

/**
 * Base factory for creating I18NMsg objects for a product component.
 * 
 * <p>
 * <b>Localized Messages.</b>
 * <p>
 * 
 */
public abstract class I18NMsgFactory
{

    /**
     * CustomerProductId
     * 
     */
    public static final int CUSTOMER_PRODUCT_ID = 800;

    /**
     * Customer component ID
     * 
     */
    public static final int CUSTOMER_COMPONENT_ID = 999;

    /**
     * CO product ID
     * 
     */
    public static final int CO_PRODUCT_ID = 1;

    /**
     * msgText Bundle Name, where error texts are
     * 
     */
    private String rscBundleName;

    /**
     * Product ID for the particular package
     * 
     */
    private int productId;

    /**
     * Module ID as defined
     * 
     */
    private int componentId;

    /**
     * Constructor which accepts the Package specific details
     * 
     * @param prdId - ID of the product containing this package
     * @param compId -
     *            ID of the component containing this package
     * @param bundleName -
     *            Name of bundle that contains the messages for this package
     */
    protected I18NMsgFactory(int prdId, int compId, String bundleName)
    {
        // These are fixed at construction. Every message this factory creates carries these ids
        // and this bundle name.
        productId = prdId;
        rscBundleName = bundleName;
        componentId = compId;
    }

    /**
     * Generate the I18NMsg object.
     * 
     * @param loader -
     *            The ClassLoader to use for reading the messages file
     * @param key - key of the message
     * @param args - arguments for the format string
     * @return The I18NMsg instance.
     */
    protected I18NMsg getMO(java.lang.ClassLoader loader, String key,
            Object[] args)
    {
        // A null loader makes I18NMsg use getBundle's default class loader lookup.
        return getMO(loader, rscBundleName, key, args);
    }

    /**
     * Generate the I18NMsg object.
     * 
     * @param loader -
     *            The ClassLoader to use for reading the messages file
     * @param bundleName -
     *            Name of the resource bundle
     * @param key - key of the message
     * @param args - arguments for the format string
     * @return The I18NMsg instance.
     */
    protected I18NMsg getMO(java.lang.ClassLoader loader, String bundleName,
            String key, Object[] args)
    {
        // Each new I18NMsg looks up its bundle once at creation to fill its default text, so every
        // call pays for one bundle lookup.
        return new I18NMsg(bundleName, key, args, componentId, productId,
                loader);
    }
}
