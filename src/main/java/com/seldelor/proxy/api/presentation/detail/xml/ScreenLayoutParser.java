package com.seldelor.proxy.api.presentation.detail.xml;

import com.seldelor.platform.logger.LogFactory;
import com.seldelor.platform.logger.Logger;
import com.seldelor.proxy.api.presentation.detail.data.Layout;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the screen layouts that ship with the code, screen-layouts.xml beside this class.
 */
public class ScreenLayoutParser {

    private static final Logger logger = LogFactory.getLogger(ScreenLayoutParser.class);

    private static ScreenLayoutParser instance = null;

    /**
     * The layouts by class name and subtype.
     */
    private Map layouts = new HashMap();

    private ScreenLayoutParser() {
        try {
            InputStream in = ScreenLayoutParser.class.getResourceAsStream("screen-layouts.xml");
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getDocumentElement().getElementsByTagName("layout");
            in.close();
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                String subType = e.hasAttribute("subtype") ? e.getAttribute("subtype") : null;
                Layout layout = new Layout(e.getAttribute("class"), subType,
                        e.getAttribute("displayName"));
                layouts.put(key(layout.getClassName(), subType), layout);
            }
        } catch (Exception e) {
            logger.error(e.toString(), e);
        }
    }

    /**
     * @return the shared parser
     */
    public static synchronized ScreenLayoutParser getInstance() {
        if (instance == null) {
            instance = new ScreenLayoutParser();
        }
        return instance;
    }

    /**
     * @param className the name of the model interface
     * @param subType the subtype, or null for the class itself
     * @return the layout, or null when there is none
     */
    public Layout getLayout(String className, String subType) {
        return (Layout) layouts.get(key(className, subType));
    }

    private static String key(String className, String subType) {
        return (subType == null) ? className : className + "#" + subType;
    }
}
