package com.taobao.windmill.bundle.container.launcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The render URL prediction from the container's saved render records. */
@RunWith(RobolectricTestRunner.class)
public class RenderPredictorTest {

    @Test
    public void oneRecordOfAnotherUrlDoesNotOutweighTheDefault() throws Exception {
        com.microsoft.clarity.gj0.b.f().h(RuntimeEnvironment.getApplication());
        // saved where the runtime keeps them: the runtime's context is the one of the first test that started it
        com.microsoft.clarity.qj0.f.j(com.microsoft.clarity.gj0.b.f().b(), "renderUrlRecordList",
                "[{\"renderUrl\":\"https://example.com/renderer.html\",\"timeStamp\":" + System.currentTimeMillis() + "}]");

        String predicted = new RenderPredictor().predictMaxWeightRenderUrl(RenderPredictor.defaultRenderUrl);

        assertEquals(RenderPredictor.defaultRenderUrl, predicted);
    }
}
