/*
 * Carries one instruction row from JSON through Gson. The slno, mock_test_id and instruction keys
 * fill the three fields, and the getters and setters read or replace them with no checks.
 */
package com.rallezo.com.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MockTestInstructionResponse {

    /**
     * Integer, so a missing key leaves null rather than 0.
     */
    @SerializedName("slno")
    @Expose
    private Integer slno;
    @SerializedName("mock_test_id")
    @Expose
    private String mockTestId;
    @SerializedName("instruction")
    @Expose
    private String instruction;

    public Integer getSlno() {
        return slno;
    }

    public void setSlno(Integer slno) {
        this.slno = slno;
    }

    public String getMockTestId() {
        return mockTestId;
    }

    public void setMockTestId(String mockTestId) {
        this.mockTestId = mockTestId;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }
}
