// Stand-in for the auto image slider's SliderAnimations: DEPTHTRANSFORMATION fades and shrinks the page
// leaving to the right while the next one slides over it.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    DEPTHTRANSFORMATION
}
