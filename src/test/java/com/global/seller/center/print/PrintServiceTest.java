package com.global.seller.center.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.global.seller.center.print.api.IPrintService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class PrintServiceTest {

    @Test
    public void theRoutedServiceKeepsAPrintDocumentToReadBack() {
        IPrintService print = ServiceLocator.getInstance().getService(IPrintService.class);

        String name = print.saveHtmlStr2File("<html>\n<body>Label 1001</body>\n</html>");

        assertTrue(name, name.matches("orderPrint_\\d{1,2}\\.txt"));
        assertEquals("\n<html>\n<body>Label 1001</body>\n</html>", print.getHtmlStrFromFile(name));
        assertEquals("", print.getHtmlStrFromFile("orderPrint_missing.txt"));
    }
}
